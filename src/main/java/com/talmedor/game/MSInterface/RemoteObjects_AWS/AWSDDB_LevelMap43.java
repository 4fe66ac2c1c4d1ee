/*
 * Level table for ids 2676 to 2775 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap43 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap43()
    {
        super(2676, 2775);
    }
}
