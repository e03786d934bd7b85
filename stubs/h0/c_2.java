package h0;

import java.util.ArrayList;

/**
 * Stand-in for the immutable list that the shrunk Play Billing library uses: o(element) makes a
 * list of one.
 */
public class c_2<E> extends ArrayList<E> {

    public static <E> c_2<E> o(E element) {
        c_2<E> list = new c_2<>();
        list.add(element);
        return list;
    }
}
