package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config under its shrunk name: a type only.
 */
public class a_2 {
}
