package com.biz.httputils.mode;

import java.io.Serializable;

public class Comment implements Serializable {
    public String comment_id;
}
