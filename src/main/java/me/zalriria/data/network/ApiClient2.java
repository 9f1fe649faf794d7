package me.zalriria.data.network;

import c.w;

import e.m;

import java.util.concurrent.TimeUnit;

public class ApiClient2 {
    // Built once; later calls reuse it whatever url they pass.
    private static m service = null;
    public static m getDefaultService() {
        return getService("http://dev.backend.example/api/");
    }
    public static m getService(String url) {
        if (service == null) {
            if (com.google.a.a.a_2.a(url)) {
                url = "http://dev.backend.example/api/";
            }
            w client = new w()
                    .x()
                    .a(60L, TimeUnit.SECONDS)
                    .b(60L, TimeUnit.SECONDS)
                    .c(60L, TimeUnit.SECONDS)
                    .a();
            service = new m.a_2()
                    .a(url)
                    .a(client)
                    .a(e.a.a.a_2.a())
                    .a();
        }
        return service;
    }
}
