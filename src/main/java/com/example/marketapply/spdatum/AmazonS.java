/*
 * Class with only an empty main method.
 */
package com.example.marketapply.spdatum;

public class AmazonS {

    public static void main(String[] args) {}
}
