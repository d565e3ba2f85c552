package com.example.marketapply.model;

public class UserDetailsBean {
}
