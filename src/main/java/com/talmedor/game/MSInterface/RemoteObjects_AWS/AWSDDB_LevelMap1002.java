/*
 * Gives a level-map record its starting DynamoDB attributes and merges them into a remote JSON
 * save. The record starts with open level 1, zero barrier star, zero reach level and time, and an
 * uncollected-chest list with one numeric 0. Only openLevel and barrierStar take part in the
 * merge, each keeping the larger of the local and remote values. The rewritten JSON comes back
 * only when a remote value was raised; otherwise the base class's result is passed through.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AWSDDB_LevelMap1002 extends AWSDDB_LevelMap
{
	public AWSDDB_LevelMap1002( )
    {
		super( 1, 45 );
		
		mValueMap.put( "openLevel", new AttributeValue().withN( "1" ) );
		
		mValueMap.put( "barrierStar", new AttributeValue().withN( "0" ) );
		
		mValueMap.put( "reachBarrierLevel", new AttributeValue().withN( "0" ) );
		
		mValueMap.put( "reachBarrierTime", new AttributeValue().withN( "0" ) );
		
		List< AttributeValue > uncollectedChestList = new ArrayList< AttributeValue >( 5 );
		uncollectedChestList.add( new AttributeValue().withN( "0" ) );
		mValueMap.put( "uncollectedChest", new AttributeValue().withL( uncollectedChestList ) );
	}
	
	@Override
	public String syncWithRemote( String aRemoteSaveData )
	{
		String cToken = super.syncWithRemote( aRemoteSaveData );
		
		if ( cToken != null )
		{
			aRemoteSaveData = cToken;
		}
		
		JSONObject cJsonObject = null;
		boolean cNeedSyncRemote = false;
		try
		{
			cJsonObject = new JSONObject( aRemoteSaveData );
			
			{
				// optInt yields 0 when the key is missing or not numeric, so any positive local
				// value gets written into a remote save that lacks it.
				int cOldOpenLevel = cJsonObject.optInt( "openLevel", 0 );
				AttributeValue cOpenLevelAttr = mValueMap.get( "openLevel" );
				int cOpenLevel = 0;
				if ( cOpenLevelAttr != null )
				{
					cOpenLevel = Integer.parseInt( cOpenLevelAttr.getN() );
				}
				
				if ( cOpenLevel > cOldOpenLevel )
				{
					cJsonObject.put( "openLevel", cOpenLevel );
					cNeedSyncRemote = true;
				}
			}
			
			{
				int cOldBarrierStar = cJsonObject.optInt( "barrierStar", 0 );
				AttributeValue cBarrierStarAttr = mValueMap.get( "barrierStar" );
				int cBarrierStar = 0;
				if ( cBarrierStarAttr != null )
				{
					cBarrierStar = Integer.parseInt( cBarrierStarAttr.getN() );
				}
				
				if ( cBarrierStar > cOldBarrierStar )
				{
					cJsonObject.put( "barrierStar", cBarrierStar );
					cNeedSyncRemote = true;
				}
			}
		}
		catch( Exception e ) 
		{
			// Errors are printed and swallowed; if barrierStar fails to parse after openLevel was
			// already raised, the partly merged JSON is still returned.
			e.printStackTrace();
		}
		
		if ( cNeedSyncRemote == true )
		{
			return cJsonObject.toString();
		}
		
		return cToken;
	}
	
}
