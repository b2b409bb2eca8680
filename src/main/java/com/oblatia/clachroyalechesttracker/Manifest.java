package com.oblatia.clachroyalechesttracker;

public final class Manifest
{
    public static final class permission
    {
        /**
         * Allows an application to receive push notifications from cloud.
         */
        public static final String C2D_MESSAGE = "com.oblatia.clachroyalechesttracker.permission.C2D_MESSAGE";
    }
}
