package com.galromex.app;

import android.os.Handler;

import util.jvm.functions.Function0;
import util.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements Function0<Handler> {
    public static final HandlerFactory instance = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler();
    }
}
