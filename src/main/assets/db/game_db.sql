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
