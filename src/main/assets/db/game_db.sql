-- Schema and seed data of the game database (GenericDbHelper.DbType.GAME_DB).

CREATE TABLE intl_translations (
    intl_translation_id INTEGER PRIMARY KEY,
    translation_key TEXT,
    locale TEXT NOT NULL,
    english_text TEXT,
    translation TEXT NOT NULL
);
INSERT INTO intl_translations VALUES (1, 'OKAY', 'ja', 'OKAY', 'オーケー');
INSERT INTO intl_translations VALUES (2, 'THANK_YOU', 'ja', 'Thank You', 'ありがとう');
INSERT INTO intl_translations VALUES (3, 'YOU_RECEIVED', 'ja', 'You''ve received', '受け取りました');
INSERT INTO intl_translations VALUES (4, 'INSTALL', 'ja', 'INSTALL', 'インストール');

CREATE TABLE resources (
    resource_id TEXT PRIMARY KEY,
    name TEXT NOT NULL,
    starting_quantity INTEGER NOT NULL
);
INSERT INTO resources VALUES ('silver', 'Silver', 5000);
INSERT INTO resources VALUES ('gold', 'Gold', 50);
INSERT INTO resources VALUES ('axe', 'Axe', 20);
INSERT INTO resources VALUES ('cheer', 'Cheer', 100);
INSERT INTO resources VALUES ('energy', 'Energy', 30);
INSERT INTO resources VALUES ('xp', 'XP', 0);
INSERT INTO resources VALUES ('happiness', 'Courage', 10);

CREATE TABLE assets (
    asset_id TEXT PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO assets VALUES ('palm_tree', 'Palm Tree');

CREATE TABLE slot_assets (
    slot_asset_id INTEGER PRIMARY KEY,
    asset_id TEXT NOT NULL REFERENCES assets (asset_id)
);
INSERT INTO slot_assets VALUES (1, 'palm_tree');

CREATE TABLE slot_machines (
    slot_machine_id INTEGER PRIMARY KEY,
    name TEXT,
    percentage_wager1 REAL,
    percentage_wager2 REAL,
    minimum_wager REAL,
    maximum_wager REAL,
    resource TEXT,
    other_wager REAL
);
INSERT INTO slot_machines VALUES (1, 'Silver Chest', 5, 10, 100, 1000, 'silver', 0);
INSERT INTO slot_machines VALUES (2, 'Gold Chest', 0, 0, 2, 10, 'gold', 0);
INSERT INTO slot_machines VALUES (3, 'Axe Chest', 0, 0, 1, 5, 'axe', 0);
INSERT INTO slot_machines VALUES (4, 'Sale Bonus', 0, 0, 1, 1, 'gold', 0);
INSERT INTO slot_machines VALUES (5, 'Sale Gift', 0, 0, 1, 1, 'gold', 0);

CREATE TABLE slot_payouts (
    slot_payout_id INTEGER PRIMARY KEY,
    slot_machine_id INTEGER REFERENCES slot_machines (slot_machine_id),
    probablity REAL,
    reward TEXT,
    quantity INTEGER,
    type TEXT
);
INSERT INTO slot_payouts VALUES (1, 1, 0.5, 'silver', 80, 'mg_slots');
INSERT INTO slot_payouts VALUES (2, 1, 0.3, 'cheer', 20, 'mg_slots');
INSERT INTO slot_payouts VALUES (3, 1, 0.2, 'gold', 1, 'mg_slots');
INSERT INTO slot_payouts VALUES (4, 2, 0.5, 'silver', 400, 'mg_slots');
INSERT INTO slot_payouts VALUES (5, 2, 0.3, 'gold', 2, 'mg_slots');
INSERT INTO slot_payouts VALUES (6, 2, 0.2, 'axe', 1, 'mg_slots');
INSERT INTO slot_payouts VALUES (7, 3, 0.4, 'energy', 5, 'mg_slots');
INSERT INTO slot_payouts VALUES (8, 3, 0.4, 'axe', 1, 'mg_slots');
INSERT INTO slot_payouts VALUES (9, 3, 0.2, 'gold', 3, 'mg_slots');
INSERT INTO slot_payouts VALUES (10, 4, 1.0, 'gold', 5, 'bundle_reward');
INSERT INTO slot_payouts VALUES (11, 5, 1.0, 'ISO', 1, 'bundle_reward');

CREATE TABLE popup_definitions (
    popup_definition_id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    title TEXT,
    description TEXT,
    announcer_image TEXT
);
INSERT INTO popup_definitions VALUES (1, 'island_news', 'ISLAND NEWS', 'ui/generic/island_news/image.png', 'Read more;https://community.corvane.example/news');
INSERT INTO popup_definitions VALUES (2, 'festival', 'FESTIVAL', 'ui/generic/festival/image.png', ' ;');
INSERT INTO popup_definitions VALUES (3, 'daily_gift', 'DAILY GIFT', 'Here are # @ for you!', 'Collect;');
INSERT INTO popup_definitions VALUES (4, 'harvest_bonus', 'HARVEST BONUS;Enjoy these goodies', 'silver:200;ui/generic/harvest_bonus/basket.png:3', 'Visit;https://community.corvane.example/harvest');
INSERT INTO popup_definitions VALUES (5, 'builder_pack', 'BUILDER PACK;Tools for your island', 'axe:5;ui/generic/builder_pack/hammer.png:1', ' ');
INSERT INTO popup_definitions VALUES (6, 'MULTI_BUNLDE_RESOURCE_REWARD', 'BONUS GIFT!;A thank-you for your purchase', '', ' ');
INSERT INTO popup_definitions VALUES (7, 'MULTI_BUNLDE_ASSET_REWARD', 'BONUS GIFT!', 'A palm tree for your island', ' ');

CREATE TABLE features_and_sale (
    features_and_sale_id INTEGER PRIMARY KEY,
    feature_name TEXT NOT NULL,
    extra_info TEXT,
    extra_info2 TEXT,
    reward TEXT,
    is_payer INTEGER DEFAULT 0,
    start_time TEXT,
    end_time TEXT,
    props TEXT
);
INSERT INTO features_and_sale VALUES (1, 'generic_popup_image', 'island_news', 'ui/generic/island_news', NULL, 0, '0', '4102444800', NULL);
INSERT INTO features_and_sale VALUES (2, 'generic_popup_image2', 'festival', 'ui/generic/festival', NULL, 0, '0', '4102444800', NULL);
INSERT INTO features_and_sale VALUES (3, 'generic_popup_text', 'daily_gift', NULL, NULL, 0, '0', '4102444800', NULL);
INSERT INTO features_and_sale VALUES (4, 'generic_popup_both', 'harvest_bonus', 'ui/generic/harvest_bonus', NULL, 0, '0', '4102444800', NULL);
INSERT INTO features_and_sale VALUES (5, 'generic_popup_both2', 'builder_pack', 'ui/generic/builder_pack', NULL, 0, '0', '4102444800', NULL);
INSERT INTO features_and_sale VALUES (6, 'multi_bundle_sale', 'plan_a;plan_b', 'Island Sale', '4;5', 0, '0', '4102444800', 'child=7;child_purchase_count=1');
INSERT INTO features_and_sale VALUES (7, 'bundle_sale', 'plan_c', 'Last Chance', NULL, 0, '0', '4102444800', NULL);

CREATE TABLE plans (
    plan_id TEXT PRIMARY KEY,
    name TEXT,
    product_identification_number TEXT,
    original_cost REAL,
    discount_cost REAL
);
INSERT INTO plans VALUES ('plan_a', 'Starter Pack', 'kiwi_g53_vi_bundle_1_0499', 9.99, 4.99);
INSERT INTO plans VALUES ('plan_b', 'Builder Pack', 'kiwi_g53_vi_bundle_1_0999', 19.99, 9.99);
INSERT INTO plans VALUES ('plan_c', 'Last Chance', 'kiwi_g53_vi_bundle_1_0299', 5.99, 2.99);

CREATE TABLE plan_items (
    plan_item_id INTEGER PRIMARY KEY,
    plan_id TEXT REFERENCES plans (plan_id),
    item_id TEXT,
    quantity INTEGER
);
INSERT INTO plan_items VALUES (1, 'plan_a', 'silver', 1000);
INSERT INTO plan_items VALUES (2, 'plan_a', 'gold', 20);
INSERT INTO plan_items VALUES (3, 'plan_b', 'axe', 10);
INSERT INTO plan_items VALUES (4, 'plan_b', 'palm_tree', 1);
INSERT INTO plan_items VALUES (5, 'plan_c', 'cheer', 200);
