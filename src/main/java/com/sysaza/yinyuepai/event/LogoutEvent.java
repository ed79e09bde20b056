/*
 * Fieldless class whose type alone identifies the event; it carries no data.
 */
package com.sysaza.yinyuepai.event;

public class LogoutEvent {
}
