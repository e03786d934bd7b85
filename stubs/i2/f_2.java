package i2;

/**
 * Stand-in for the Unity Ads SCAR adapter's event listener under a shrunk name: a type only.
 */
public interface f_2 {
}
