package com.valmetix.activity.logic;

/** Field type of RmrbPageActivity; nothing uses it yet. */
public class DateController {
}
