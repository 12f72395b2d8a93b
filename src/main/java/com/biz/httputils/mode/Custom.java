package com.biz.httputils.mode;

import java.io.Serializable;

public class Custom implements Serializable {
}
