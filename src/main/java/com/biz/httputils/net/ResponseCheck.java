package com.biz.httputils.net;

import com.biz.httputils.mode.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Unwraps a reply: error "0" gives its data, any other error throws ApiException. With
 * requireData, a "0" reply without data also throws ApiException (with the server's message)
 * instead of leaving RxJava to fail on the null.
 */
public class ResponseCheck<T> implements Function<BaseResponse<T>, T> {
    private final boolean requireData;

    public ResponseCheck(boolean requireData) {
        this.requireData = requireData;
    }

    @Override
    public T apply(BaseResponse<T> response) {
        if (!"0".equals(response.getError()) || requireData && response.getData() == null) {
            throw new ApiException(response.getError(), response.getMessage());
        }
        return response.getData();
    }
}
