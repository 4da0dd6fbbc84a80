// Stand-in for DiscordIPC's error when Discord is not running.
package com.jagrosh.discordipc.exceptions;

public class NoDiscordClientException extends Exception { }
