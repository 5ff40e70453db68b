package cn.sharesdk.yixin.utils;

import java.io.Serializable;

/** Stand-in for the Yixin sharing SDK's message: what the SDK hands its callback screen. */
public class YXMessage implements Serializable {
}
