/*
 * Holds one public, non-final static base address that any code can read or reassign.
 */
package com.renvetra.racing.universe.tools;

public class InstanceURL {
    public static String URL = "https://realtime-db.example";
}
