package x1;

/**
 * Stand-in for Firebase's heartbeat information under a shrunk name: a type only.
 */
public interface i {
}
