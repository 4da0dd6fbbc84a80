// Stand-in for the DiscordIPC library's error when no Discord client is running.
package com.jagrosh.discordipc.exceptions;

public class NoDiscordClientException extends Exception { }
