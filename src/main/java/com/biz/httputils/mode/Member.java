package com.biz.httputils.mode;

import java.io.Serializable;

public class Member implements Serializable {
    public String nickname;
    public String face;
}
