package com.valmetix.activity.loader;

/**
 * Declares no members; it exists only as a type.
 */
public class NewsLoader {
}
