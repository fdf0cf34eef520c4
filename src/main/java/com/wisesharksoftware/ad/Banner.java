package com.wisesharksoftware.ad;

/** An ad banner; the splash only holds a reference to one. */
public class Banner {
}
