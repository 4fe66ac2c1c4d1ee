/*
 * Level table for ids 1036 to 1095 (60 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap25 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap25()
    {
        super(1036, 1095);
    }
}
