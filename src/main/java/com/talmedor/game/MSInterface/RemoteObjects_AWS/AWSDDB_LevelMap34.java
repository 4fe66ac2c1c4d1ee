/*
 * Level table for ids 1776 to 1875 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap34 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap34()
    {
        super(1776, 1875);
    }
}
