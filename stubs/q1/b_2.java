package q1;

/**
 * Stand-in for Firebase's component provider under a shrunk name: a type only.
 */
public interface b_2<T> {
}
