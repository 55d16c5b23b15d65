/*
 * Places a helper when this placeable actor finishes its asset state transitions. The constructor
 * looks up the helper by the asset's id; once a transition has no next state, that helper is
 * initialized on the actor's base tile, and any resulting helper actor is reported to the server
 * as a HELPER_ADD action.
 */
package com.draviria.animaltown.actors;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.TiledAsset;

import java.util.Map;

public class BoundHelperActor extends PlaceableActor 
{
	private Helper associatedHelper = null;
	
	public BoundHelperActor(String logicalName, TiledAsset sprite, TiledAsset loadingSprite, UserAsset userAsset,
			TileActor baseTile, boolean newActor)
	{
		super(logicalName, sprite, loadingSprite, userAsset, baseTile, newActor);
		
		// May stay null if no helper matches the asset id, in which case createHelper does
		// nothing.
		associatedHelper = AssetHelper.getHelper(userAsset.getAsset().id);
	}
	
	private void createHelper(TileActor baseTile)
	{
		if(associatedHelper != null)
		{
			HelperActor helperActor = associatedHelper.initialize(baseTile, false);
			
			if(helperActor != null)
			{
				// Sent only when initialize actually produced an actor, so the server never gets a
				// HELPER_ADD with a null helper.
				ServerApi.takeAction(ServerAction.HELPER_ADD, helperActor, (PlaceableActor) null, null, true);
			}
		}
	}
	
	@Override
	public void afterStateTransition(AssetState currentState, AssetState nextState,  Map<DbResource.Resource, Integer> resourceChange, int qty)
	{
		// Read before the superclass transition runs, so the helper goes onto the tile the actor
		// held when the transition began.
		TileActor baseTile = getBasePrimaryTile();
		
		super.afterStateTransition(currentState, nextState, resourceChange, qty);
		
		// The helper is created only for a transition with no next state.
		if(nextState == null)
		{
			createHelper(baseTile);
		}
	}
}
