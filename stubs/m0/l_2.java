package m0;

/**
 * Stand-in for the Firebase app's information under a shrunk name: a type only.
 */
public interface l_2 {
}
