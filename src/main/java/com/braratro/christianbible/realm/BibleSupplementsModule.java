package com.braratro.christianbible.realm;

import app.dorlatro.Catechism;
import app.dorlatro.Creed;
import app.dorlatro.LordsPrayer;
import app.dorlatro.TenCommandment;
import app.dorlatro.Versicle;

import io.realm.annotations.RealmModule;

/**
 * Schema for the dorlatro classes; realms opened with this module contain only these.
 */
@RealmModule(classes = {
        Catechism.class
        , Creed.class
        , LordsPrayer.class
        , TenCommandment.class
        , Versicle.class
})
public class BibleSupplementsModule {}
