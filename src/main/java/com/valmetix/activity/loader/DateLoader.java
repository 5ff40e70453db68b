package com.valmetix.activity.loader;

/** Field type of HomePageActivity; nothing uses it yet. */
public class DateLoader {
}
