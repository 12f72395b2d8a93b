package com.biz.httputils.mode;

import java.io.Serializable;

public class OrderLogs implements Serializable {
}
