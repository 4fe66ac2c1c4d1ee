/*
 * Level table for ids 391 to 435 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap11 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap11()
    {
        super(391, 435);
    }
}
