package com.example.marketapply.bean;

/**
 * Only named as the element type of an unused list in the apply forms.
 */
public class JsonBean {
}
