package p1;

/**
 * Stand-in for Firebase's user agent under a shrunk name: a type only.
 */
public interface j_2 {
}
