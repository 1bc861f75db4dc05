/*
 * Has no fields; the type itself is the whole signal.
 */
package com.sd.xxlsj.bean.event;

public class ExitEvent {
}
