package com.example.marketapply.model;

public class ApplyEachBean {
}
