/*
 * Empty marker interface that HelpActivity implements and the help row holder casts through.
 */
package com.torvirel.adrenox.help;

public interface HelpContract {

}
