/*
 * Level table for ids 571 to 615 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap15 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap15()
    {
        super(571, 615);
    }
}
