package com.google.android.gms.internal.ads;

/** The URL-check answer: a the URL, b listed in the phishing database, c listed as a valid (live) phish. */
public final class Sb {
    public String a;
    public boolean b;
    public boolean c;
}
