-- Data of the stand-in app server (stubs/server.py), loaded into an in-memory SQLite
-- database when the server starts.
--
-- The tables the app syncs (ghats .. users) have the names and the columns, in the same
-- order, of the app's local tables (src/main/sql/bhr.sql, PLAN.md section 4): the server sends
-- each row with the column names as keys, and the app builds its INSERT / UPDATE from them.
-- notifications, service_feedbacks, service_ratings and app_users live only on the server.
--
-- location_id refers to the app's shipped locations: 1 = Vijayawada, 2 = Amaravati.
-- amenity_id refers to the app's shipped amenities: 1 Drinking water, 2 Toilets,
-- 3 Medical camp, 4 Parking. travel_type_id to its travel_types: 1 private bus, 2 RTC bus,
-- 3 cab, 4 boat, 5 train, 6 flight.
-- Most rows are created and modified '2016-08-01 10:00:00'. A few are modified on
-- 2016-08-05 and a few are created after 2016-08-02, so a sync with sync_date
-- '2016-08-02 00:00:00' gets them as updaterecords / newrecords.
-- Text holds no single quote: the app drops them when it stores synced values.
-- thumb_image and attachment_path name files in stubs/files/.

CREATE TABLE ghats (
  id INTEGER PRIMARY KEY,
  ghat_name TEXT,
  ghat_addr1 TEXT,
  ghat_addr2 TEXT,
  ghat_latitude TEXT,
  ghat_longitude TEXT,
  ghat_capacity INTEGER,
  ghat_crowd_value INTEGER,
  thumb_image TEXT,
  location_id INTEGER,
  created_date TEXT,
  modified_date TEXT,
  description TEXT
);

CREATE TABLE temples (
  id INTEGER PRIMARY KEY,
  temple_name TEXT,
  description TEXT,
  thumb_image TEXT,
  location_id INTEGER,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT
);

CREATE TABLE pushkar_nagars (
  id INTEGER PRIMARY KEY,
  name TEXT,
  description TEXT,
  thumb_image TEXT,
  location_id INTEGER,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT
);

CREATE TABLE tourist_places (
  id INTEGER PRIMARY KEY,
  location_id INTEGER,
  thumb_image TEXT,
  title TEXT,
  description TEXT,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT
);

CREATE TABLE events (
  id INTEGER PRIMARY KEY,
  date TEXT,
  pushker_id INTEGER,
  location_id INTEGER,
  description TEXT,
  active INTEGER,
  created_date TEXT,
  modified_date TEXT
);

CREATE TABLE emergency_calls (
  id INTEGER PRIMARY KEY,
  location_id INTEGER,
  name TEXT,
  phone_number TEXT,
  created_date TEXT,
  modified_date TEXT
);

CREATE TABLE hotels (
  id INTEGER PRIMARY KEY,
  hotel_name TEXT,
  description TEXT,
  contact_no TEXT,
  contact_no2 TEXT,
  email TEXT,
  website TEXT,
  thumb_image TEXT,
  location_id INTEGER,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT,
  address TEXT
);

CREATE TABLE travels (
  id INTEGER PRIMARY KEY,
  travels_name TEXT,
  travels_description TEXT,
  travels_contact_no TEXT,
  travels_contact_no2 TEXT,
  travels_email TEXT,
  travels_website TEXT,
  thumb_image TEXT,
  location_id INTEGER,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT,
  travels_address TEXT,
  travel_type_id INTEGER
);

CREATE TABLE location_amenities (
  id INTEGER PRIMARY KEY,
  location_id INTEGER,
  amenity_id INTEGER,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT,
  title TEXT,
  description TEXT
);

CREATE TABLE pujari_ghat_maps (
  id INTEGER PRIMARY KEY,
  ghat_id INTEGER,
  user_id INTEGER,
  available INTEGER,
  created_date TEXT,
  modified_date TEXT
);

-- The pandits (pujaris). App users who register are kept in app_users.
CREATE TABLE users (
  id INTEGER PRIMARY KEY,
  first_name TEXT,
  mobilenumber TEXT,
  latitude TEXT,
  longitude TEXT,
  created_date TEXT,
  modified_date TEXT
);

-- Server-only tables.

-- notification_type_id: 1 message, 2 lost and found.
CREATE TABLE notifications (
  id INTEGER PRIMARY KEY,
  location_id INTEGER NOT NULL,
  notification_type_id INTEGER NOT NULL,
  subject TEXT NOT NULL,
  message TEXT NOT NULL,
  attachment_path TEXT,
  created_date TEXT NOT NULL,
  modified_date TEXT NOT NULL
);

CREATE TABLE app_users (
  id INTEGER PRIMARY KEY AUTOINCREMENT,
  first_name TEXT NOT NULL,
  mobilenumber TEXT NOT NULL UNIQUE,
  created_date TEXT NOT NULL,
  modified_date TEXT NOT NULL
);

-- One row per submitted rating form (with its comment); a user rates a location once.
CREATE TABLE service_feedbacks (
  id INTEGER PRIMARY KEY AUTOINCREMENT,
  user_id INTEGER NOT NULL,
  location_id INTEGER NOT NULL,
  comments TEXT NOT NULL,
  created_date TEXT NOT NULL,
  UNIQUE (user_id, location_id)
);

-- One row per rated service of a form.
CREATE TABLE service_ratings (
  id INTEGER PRIMARY KEY AUTOINCREMENT,
  feedback_id INTEGER NOT NULL REFERENCES service_feedbacks(id),
  user_id INTEGER NOT NULL,
  location_id INTEGER NOT NULL,
  service_id INTEGER NOT NULL,
  rating REAL NOT NULL,
  created_date TEXT NOT NULL
);

-- Registered app users get ids from 101 on, apart from the pandits' ids.
INSERT INTO sqlite_sequence (name, seq) VALUES ('app_users', 100);

-- ---------------------------------------------------------------- ghats
INSERT INTO ghats VALUES
 (1, 'Durga Ghat', 'Below Indrakeeladri, Kanaka Durga Temple Road', 'Vijayawada', '16.5153', '80.6061', 20000, 35, 'ghat1.png', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00',
  'The main bathing ghat of Vijayawada, right below the Kanaka Durga temple. Showers, changing rooms and a medical post on the steps.'),
 (2, 'Krishnaveni Ghat', 'Near Prakasam Barrage', 'Vijayawada', '16.5086', '80.6042', 25000, 20, 'ghat2.png', 1,
  '2016-08-01 10:00:00', '2016-08-05 09:00:00',
  'A wide ghat next to the barrage with new steps for 25,000 pilgrims at a time. Evening Krishna Harathi is held here.'),
 (3, 'Punnami Ghat', 'Bhavanipuram', NULL, '16.5262', '80.5923', 15000, 10, 'ghat3.png', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00',
  'A quieter ghat upstream at Bhavanipuram, close to the Pushkar Nagar and the boat point to Bhavani Island.'),
 (4, 'Amaralingeswara Ghat', 'Near Sri Amareswara Swamy Temple', 'Amaravati', '16.5748', '80.3590', 10000, 15, 'ghat4.png', 2,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00',
  'The temple ghat of Amaravati. Pilgrims bathe here before the darshan of Sri Amareswara Swamy.'),
 (5, 'Dhyana Buddha Ghat', 'Dhyana Buddha Road', 'Amaravati', '16.5779', '80.3616', 8000, 5, 'ghat5.png', 2,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00',
  'A new ghat beside the Dhyana Buddha statue with parking and a shaded waiting area.');

-- ---------------------------------------------------------------- temples
INSERT INTO temples VALUES
 (1, 'Sri Kanaka Durga Temple',
  'The temple of Goddess Kanaka Durga on Indrakeeladri hill. Free buses run from the ghats to the hill top during the Pushkaralu.',
  'temple1.png', 1, '16.5158', '80.6050', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 'Sri Malleswara Swamy Temple',
  'The Shiva temple on Indrakeeladri, visited together with Kanaka Durga. Steps lead up from Durga Ghat.',
  'temple2.png', 1, '16.5163', '80.6044', '2016-08-01 10:00:00', '2016-08-05 09:00:00'),
 (3, 'Sri Amareswara Swamy Temple',
  'One of the Pancharama Kshetras, on the bank of the Krishna at Amaravati. Darshan from 4 AM during the festival.',
  'temple3.png', 2, '16.5740', '80.3585', '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- pushkar_nagars
INSERT INTO pushkar_nagars VALUES
 (1, 'Pushkar Nagar Bhavanipuram',
  'Free shelter for 5,000 pilgrims with food, drinking water, toilets and a cloak room. Buses to all ghats every 10 minutes.',
  'nagar1.png', 1, '16.5290', '80.5890', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 'Pushkar Nagar Krishnalanka',
  'Shelter, annadanam and a help desk near the Krishnalanka bund, a short walk from Krishnaveni Ghat.',
  'nagar2.png', 1, '16.5030', '80.6180', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, 'Pushkar Nagar Amaravati',
  'Shelter with food and drinking water beside the Amaravati bus stand, with a free shuttle to both ghats.',
  'nagar3.png', 2, '16.5720', '80.3570', '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- tourist_places
INSERT INTO tourist_places VALUES
 (1, 1, 'place1.png', 'Prakasam Barrage',
  'The barrage across the Krishna that links Krishna and Guntur districts. Lit up every evening of the festival.',
  '16.5069', '80.6048', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 1, 'place2.png', 'Bhavani Island',
  'A river island with boating and gardens, reached by boat from Punnami Ghat.',
  '16.5196', '80.5934', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, 1, 'place3.png', 'Undavalli Caves',
  'Rock cut cave temples on the south bank with a large reclining Vishnu. Open 9 AM to 5 PM.',
  '16.4962', '80.5807', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (4, 2, 'place4.png', 'Dhyana Buddha Statue',
  'A large seated Buddha by the river, built where the old Buddhist town of Dhanyakataka stood.',
  '16.5776', '80.3621', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (5, 2, 'place5.png', 'Amaravati Archaeological Museum',
  'Sculptures and relics of the great Amaravati stupa. Open 10 AM to 5 PM, closed on Fridays.',
  '16.5754', '80.3577', '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- hotels
INSERT INTO hotels VALUES
 (1, 'Hotel Krishna Residency', 'Air conditioned rooms, vegetarian restaurant, 2 km from Durga Ghat.',
  '0866-2571100', '9000012101', 'stay@krishnaresidency.example.com', 'krishnaresidency.example.com', 'hotel1.png', 1,
  '16.5120', '80.6300', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'MG Road, Governorpet, Vijayawada'),
 (2, 'Hotel Durga Comforts', 'Budget rooms and dormitory beds for pilgrim groups, near the bus station.',
  '0866-2573344', NULL, 'booking@durgacomforts.example.com', 'durgacomforts.example.com', 'hotel2.png', 1,
  '16.5095', '80.6170', '2016-08-01 10:00:00', '2016-08-05 09:00:00', 'Bandar Road, Vijayawada'),
 (3, 'Amaravati Guest House', 'Family rooms with meals, a short walk from the Amareswara temple.',
  '08645-255210', '9000012103', 'rooms@amaravatiguesthouse.example.com', 'amaravatiguesthouse.example.com', 'hotel3.png', 2,
  '16.5735', '80.3580', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Temple Street, Amaravati'),
 (4, 'Sri Sai Lodge', 'Simple rooms with hot water, next to the bus stand.',
  '08645-255320', NULL, 'srisailodge@example.com', 'srisailodge.example.com', 'hotel4.png', 2,
  '16.5718', '80.3566', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Bus Stand Road, Amaravati');

-- ---------------------------------------------------------------- travels
-- travel_type_id: 1 private bus, 3 cab, 4 boat.
INSERT INTO travels VALUES
 (1, 'Sri Durga Travels', 'Daily sleeper buses to Hyderabad, Chennai and Bengaluru. Extra services during the Pushkaralu.',
  '0866-2474455', '9000013101', 'tickets@sridurgatravels.example.com', 'sridurgatravels.example.com', 'travel1.png', 1,
  '16.5108', '80.6205', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Bandar Road, Benz Circle, Vijayawada', 1),
 (2, 'Krishnaveni Tours and Travels', 'Buses to Hyderabad, Visakhapatnam and Tirupati; group bookings for pilgrims.',
  '0866-2476677', NULL, 'info@krishnavenitours.example.com', 'krishnavenitours.example.com', 'travel2.png', 1,
  '16.5131', '80.6265', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Eluru Road, Vijayawada', 1),
 (3, 'Bezawada City Cabs', 'Cabs around the clock from the railway station and the bus station to every ghat.',
  '0866-2478899', '9000013103', 'ride@bezawadacabs.example.com', 'bezawadacabs.example.com', 'travel3.png', 1,
  '16.5180', '80.6190', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Railway Station Road, Vijayawada', 3),
 (4, 'Bhavani Island Boating', 'Boats from Punnami Ghat to Bhavani Island every 30 minutes, 8 AM to 6 PM.',
  '0866-2471010', NULL, 'boating@bhavaniisland.example.com', 'bhavaniisland.example.com', 'travel4.png', 1,
  '16.5255', '80.5930', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Punnami Ghat, Bhavanipuram, Vijayawada', 4),
 (5, 'Amaravati Travels', 'Buses from Amaravati to Guntur, Vijayawada and Hyderabad.',
  '08645-255400', '9000013105', 'book@amaravatitravels.example.com', 'amaravatitravels.example.com', 'travel5.png', 2,
  '16.5722', '80.3572', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Bus Stand Road, Amaravati', 1),
 (6, 'Capital Cabs', 'Cabs between Amaravati, Guntur and Vijayawada.',
  '08645-255500', NULL, 'hello@capitalcabs.example.com', 'capitalcabs.example.com', 'travel6.png', 2,
  '16.5730', '80.3600', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Main Road, Amaravati', 3),
 (7, 'Amaravati River Boats', 'Short river rides from Dhyana Buddha Ghat, 9 AM to 5 PM.',
  '08645-255600', NULL, 'boats@amaravatiriver.example.com', 'amaravatiriver.example.com', 'travel7.png', 2,
  '16.5781', '80.3620', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Dhyana Buddha Ghat, Amaravati', 4);

-- ---------------------------------------------------------------- emergency_calls
INSERT INTO emergency_calls VALUES
 (1, 1, 'Police', '100', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 1, 'Ambulance', '108', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, 1, 'Fire', '101', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (4, 1, 'Pushkaralu Control Room', '0866-2576000', '2016-08-01 10:00:00', '2016-08-05 09:00:00'),
 (5, 1, 'Women Helpline', '181', '2016-08-04 11:00:00', '2016-08-04 11:00:00'),
 (6, 2, 'Police', '100', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (7, 2, 'Ambulance', '108', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (8, 2, 'Fire', '101', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (9, 2, 'Pushkaralu Control Room', '08645-255100', '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- events
-- The festival runs 2016-08-12 .. 2016-08-23; events on some days only. pushker_id 1.
INSERT INTO events VALUES
 (1, '2016-08-12', 1, 1, '<h3>Pushkara Pravesam</h3><p>Opening puja and first holy dip at Durga Ghat at sunrise.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-05 09:00:00'),
 (2, '2016-08-14', 1, 1, '<h3>Kuchipudi evening</h3><p>Dance recital at Krishnaveni Ghat, 6 PM.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, '2016-08-15', 1, 1, '<h3>Independence Day</h3><p>Flag hoisting at the Pushkar Nagar Bhavanipuram, 8 AM.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (4, '2016-08-18', 1, 1, '<h3>Sravana Pournami</h3><p>Special Krishna Harathi at all ghats, 7 PM.</p>', 1,
  '2016-08-06 12:00:00', '2016-08-06 12:00:00'),
 (5, '2016-08-23', 1, 1, '<h3>Closing Maha Harathi</h3><p>Maha Harathi and fireworks at Prakasam Barrage, 7 PM.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (6, '2016-08-12', 1, 2, '<h3>Pushkara Pravesam</h3><p>Opening puja at Amaralingeswara Ghat at sunrise.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (7, '2016-08-16', 1, 2, '<h3>Bhajans</h3><p>Bhajan groups at the Amareswara temple, 5 PM to 8 PM.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (8, '2016-08-23', 1, 2, '<h3>Closing Harathi</h3><p>Krishna Harathi at Dhyana Buddha Ghat, 6:30 PM.</p>', 1,
  '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- location_amenities
-- amenity_id: 1 Drinking water, 2 Toilets, 3 Medical camp, 4 Parking.
INSERT INTO location_amenities VALUES
 (1, 1, 1, '16.5150', '80.6063', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Drinking water - Durga Ghat', 'RO water taps on the upper steps'),
 (2, 1, 1, '16.5089', '80.6045', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Drinking water - Krishnaveni Ghat', 'Water kiosk near the barrage'),
 (3, 1, 2, '16.5148', '80.6068', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Toilets - Durga Ghat', '40 toilets and changing rooms'),
 (4, 1, 3, '16.5075', '80.6052', '2016-08-01 10:00:00', '2016-08-05 09:00:00', 'Medical camp - Prakasam Barrage', 'Open 24 hours with an ambulance'),
 (5, 1, 4, '16.5110', '80.6230', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Parking - PWD Grounds', 'Cars and two wheelers, free shuttle to the ghats'),
 (6, 1, 4, '16.5300', '80.5880', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Parking - Bhavanipuram', 'Buses and cars'),
 (7, 2, 1, '16.5746', '80.3592', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Drinking water - Amaralingeswara Ghat', 'Water taps at the ghat entrance'),
 (8, 2, 2, '16.5750', '80.3595', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Toilets - Amaralingeswara Ghat', '20 toilets and changing rooms'),
 (9, 2, 3, '16.5742', '80.3582', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Medical camp - Temple Street', 'Open 5 AM to 10 PM'),
 (10, 2, 4, '16.5715', '80.3560', '2016-08-01 10:00:00', '2016-08-01 10:00:00', 'Parking - Bus Stand', 'Cars and buses');

-- ---------------------------------------------------------------- users (pandits)
INSERT INTO users VALUES
 (1, 'Subrahmanya Sarma', '9000011001', '16.5152', '80.6060', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 'Venkata Ramana Sastry', '9000011002', '16.5155', '80.6058', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, 'Lakshmi Narasimha Charyulu', '9000011013', '16.5087', '80.6040', '2016-08-01 10:00:00', '2016-08-05 09:00:00'),
 (4, 'Anjaneya Sarma', '9000011004', '16.5084', '80.6044', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (5, 'Rama Krishna Avadhani', '9000011005', '16.5747', '80.3591', '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (6, 'Satyanarayana Deekshitulu', '9000011006', '16.5778', '80.3615', '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- pujari_ghat_maps
INSERT INTO pujari_ghat_maps VALUES
 (1, 1, 1, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (2, 1, 2, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (3, 2, 3, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (4, 2, 4, 0, '2016-08-01 10:00:00', '2016-08-05 09:00:00'),
 (5, 3, 2, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (6, 4, 5, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00'),
 (7, 5, 6, 1, '2016-08-01 10:00:00', '2016-08-01 10:00:00');

-- ---------------------------------------------------------------- notifications
-- Type 1 messages for both locations; type 2 lost and found for location 1 only.
INSERT INTO notifications VALUES
 (1, 1, 1, 'Holy dip timings',
  'Bathing at all Vijayawada ghats is open from 4 AM to 9 PM. Please follow the volunteers at the ghat steps.',
  'msg1.png', '2016-08-12 05:30:00', '2016-08-12 05:30:00'),
 (2, 1, 1, 'Traffic diversion',
  'Heavy vehicles from Hyderabad are diverted via Ibrahimpatnam bypass until 23 August.',
  NULL, '2016-08-13 08:00:00', '2016-08-13 08:00:00'),
 (3, 2, 1, 'Free shuttle buses',
  'Free shuttle buses run from the Amaravati bus stand to both ghats every 15 minutes.',
  NULL, '2016-08-12 06:00:00', '2016-08-12 06:00:00'),
 (4, 1, 2, 'Found: a boy of about 6 years',
  'A boy in a blue shirt was found at Durga Ghat. He is safe at the help desk of Pushkar Nagar Bhavanipuram.',
  'found1.png', '2016-08-14 10:15:00', '2016-08-14 10:15:00'),
 (5, 1, 2, 'Lost: black hand bag',
  'A black hand bag with an Aadhaar card was lost near Krishnaveni Ghat. Please hand it to the police outpost.',
  'lost1.png', '2016-08-15 16:40:00', '2016-08-15 16:40:00');
