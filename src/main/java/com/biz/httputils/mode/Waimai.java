package com.biz.httputils.mode;

import java.io.Serializable;

public class Waimai implements Serializable {
}
