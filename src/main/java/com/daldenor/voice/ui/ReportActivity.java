package com.daldenor.voice.ui;

/**
 * Reporting a voice room (from the room's "more" menu). The room is its owner's (extra
 * REPORT_USER_ID = the room's voice id, its owner's user id), so this is the user report screen:
 * a reason from the server's list, submitted against that id.
 */
public class ReportActivity extends ReportUserActivity {
}
