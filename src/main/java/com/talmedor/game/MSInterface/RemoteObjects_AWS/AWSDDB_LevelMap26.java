/*
 * Level table for ids 1096 to 1155 (60 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap26 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap26()
    {
        super(1096, 1155);
    }
}
