// Stands in for Guava's Futures.getDone, a static that R8 moved into a Glide class under its obfuscated name; called members only.
package com.bumptech.glide;

public class c_2 {
    public static void j(P5.c_2 p0) throws java.util.concurrent.ExecutionException {
    }
}
