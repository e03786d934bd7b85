package x2;

import java.util.Locale;

/**
 * Stand-in for gRPC's request metadata under the shrunk name x2.d_2: f_2.b(name, e) makes the key
 * of a header with an ASCII value. Nothing is sent.
 */
public final class d_2 {

    /** Turns a header value into ASCII text and back. */
    public interface c_2<T> {
    }

    public static final c_2<String> e = new c_2<String>() {
    };

    public static final class f_2<T> {
        private final String name;
        private final c_2<T> marshaller;

        private f_2(String name, c_2<T> marshaller) {
            this.name = name;
            this.marshaller = marshaller;
        }

        public static <T> f_2<T> b(String name, c_2<T> marshaller) {
            return new f_2<>(name.toLowerCase(Locale.ROOT), marshaller);
        }
    }
}
