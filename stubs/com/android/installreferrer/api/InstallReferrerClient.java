package com.android.installreferrer.api;

import android.os.RemoteException;

// Stands in for the Play Install Referrer library's client (com.android.installreferrer:installreferrer).
public abstract class InstallReferrerClient {
    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}
