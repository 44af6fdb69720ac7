-- The bundled database assets/wpdb.sqlite, made from this text by the build.
-- <lang>_cat: column 1 is the shown name; cat_id runs 1..n in query order.
-- <x>_status: column 1 is status_id, column 2 the text; status_ids run on within a category.
CREATE TABLE english_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO english_cat VALUES (1, 'Attitude'), (2, 'Friendship'), (3, 'Life');
CREATE TABLE hindi_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO hindi_cat VALUES (1, 'दोस्ती'), (2, 'ज़िंदगी');
CREATE TABLE marathi_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO marathi_cat VALUES (1, 'मैत्री'), (2, 'जीवन');
CREATE TABLE gujarati_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO gujarati_cat VALUES (1, 'મિત્રતા'), (2, 'જીવન');
CREATE TABLE kannad_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO kannad_cat VALUES (1, 'ಸ್ನೇಹ'), (2, 'ಜೀವನ');
CREATE TABLE bangla_cat (cat_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO bangla_cat VALUES (1, 'বন্ধুত্ব'), (2, 'জীবন');

CREATE TABLE english_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO english_status VALUES
 (1, 1, 'I am not perfect, but I am always myself.', 1, '0'),
 (2, 2, 'My attitude is the result of your behaviour.', 1, '0'),
 (3, 3, 'Silence is the best answer to people who talk too much.', 1, '0'),
 (4, 4, 'A friend is someone who knows all about you and stays anyway.', 2, '0'),
 (5, 5, 'Good friends are like stars: not always seen, always there.', 2, '0'),
 (6, 6, 'Life is short, smile while you still have teeth.', 3, '0'),
 (7, 7, 'Every morning is a new page of the story.', 3, '0');
CREATE TABLE hindi_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO hindi_status VALUES
 (1, 1, 'सच्चे दोस्त हर मुश्किल में साथ होते हैं।', 1, '0'),
 (2, 2, 'दोस्ती दिल से होती है, शब्दों से नहीं।', 1, '0'),
 (3, 3, 'ज़िंदगी छोटी है, हर पल खुश रहो।', 2, '0'),
 (4, 4, 'हर सुबह एक नई शुरुआत है।', 2, '0');
CREATE TABLE marathi_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO marathi_status VALUES
 (1, 1, 'खरा मित्र संकटात ओळखला जातो.', 1, '0'),
 (2, 2, 'मैत्री म्हणजे मनाचे नाते.', 1, '0'),
 (3, 3, 'आयुष्य सुंदर आहे, हसत जगा.', 2, '0'),
 (4, 4, 'प्रत्येक दिवस नवी संधी आहे.', 2, '0');
CREATE TABLE punjabi_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO punjabi_status VALUES
 (1, 1, 'ਸੱਚੇ ਦੋਸਤ ਹਮੇਸ਼ਾ ਨਾਲ ਰਹਿੰਦੇ ਹਨ।', 1, '1'),
 (2, 2, 'ਜ਼ਿੰਦਗੀ ਹੱਸ ਕੇ ਜੀਓ।', 1, '0');
CREATE TABLE gujarati_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO gujarati_status VALUES
 (1, 1, 'સાચો મિત્ર મુશ્કેલીમાં ઓળખાય છે.', 1, '0'),
 (2, 2, 'મિત્રતા દિલનો સંબંધ છે.', 1, '0'),
 (3, 3, 'જીવન ટૂંકું છે, હસતા રહો.', 2, '0'),
 (4, 4, 'દરેક સવાર નવી શરૂઆત છે.', 2, '0');
CREATE TABLE tamil_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO tamil_status VALUES
 (1, 1, 'உண்மையான நண்பன் எப்போதும் உடன் இருப்பான்.', 1, '1'),
 (2, 2, 'வாழ்க்கையை சிரித்து வாழுங்கள்.', 1, '0');
CREATE TABLE telugu_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO telugu_status VALUES
 (1, 1, 'నిజమైన స్నేహితుడు ఎప్పుడూ తోడుంటాడు.', 1, '1'),
 (2, 2, 'జీవితాన్ని నవ్వుతూ గడపండి.', 1, '0');
CREATE TABLE Kannad_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO Kannad_status VALUES
 (1, 1, 'ನಿಜವಾದ ಸ್ನೇಹಿತ ಕಷ್ಟದಲ್ಲಿ ಜೊತೆಗಿರುತ್ತಾನೆ.', 1, '0'),
 (2, 2, 'ಸ್ನೇಹ ಹೃದಯದ ಬಂಧ.', 1, '0'),
 (3, 3, 'ಜೀವನ ಸುಂದರ, ನಗುತ್ತಾ ಬದುಕಿ.', 2, '0'),
 (4, 4, 'ಪ್ರತಿ ಬೆಳಗು ಹೊಸ ಆರಂಭ.', 2, '0');
CREATE TABLE bangla_status (_id INTEGER PRIMARY KEY, status_id INTEGER, status TEXT, cat_id INTEGER, favourite TEXT);
INSERT INTO bangla_status VALUES
 (1, 1, 'সত্যিকারের বন্ধু বিপদে পাশে থাকে।', 1, '0'),
 (2, 2, 'বন্ধুত্ব মনের বন্ধন।', 1, '0'),
 (3, 3, 'জীবন ছোট, হাসিমুখে বাঁচো।', 2, '0'),
 (4, 4, 'প্রতিটি সকাল নতুন শুরু।', 2, '0');
