/*
 * Level table for ids 2376 to 2475 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap40 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap40()
    {
        super(2376, 2475);
    }
}
