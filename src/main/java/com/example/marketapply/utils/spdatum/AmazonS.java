/*
 * Holds only an empty main method, which does nothing when run.
 */
package com.example.marketapply.utils.spdatum;

public class AmazonS {

    public static void main(String[] args) {
    }
}
