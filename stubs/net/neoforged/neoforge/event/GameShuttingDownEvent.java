// Stand-in for NeoForge's shutdown event.
package net.neoforged.neoforge.event;

public class GameShuttingDownEvent { }
