/*
 * The three connection states of the Discord presence link.
 */
package org.bridazo.nekoui.impl;

public enum DiscordStatus { Disconnected, Connected, Closed }
