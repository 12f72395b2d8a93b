package com.biz.httputils.mode;

import java.io.Serializable;

public class Bank implements Serializable {
}
