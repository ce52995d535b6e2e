-- The app's local database. The build turns this file into the bhr.db asset (sqlite3), which
-- DataBaseHelper copies on first start. Columns are read by position: keep their order.
-- Only the reference rows ship here; the festival content arrives by sync from the server.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE locations (id INTEGER PRIMARY KEY, pushker_id INTEGER, location_name TEXT, state_name TEXT, address TEXT, created_date TEXT, modified_date TEXT, latitude TEXT, longitude TEXT);
CREATE TABLE location_sync_dates (id INTEGER PRIMARY KEY, location_id INTEGER, sync_date TEXT);
CREATE TABLE ghats (id INTEGER PRIMARY KEY, ghat_name TEXT, ghat_addr1 TEXT, ghat_addr2 TEXT, ghat_latitude TEXT, ghat_longitude TEXT, ghat_capacity INTEGER, ghat_crowd_value INTEGER, thumb_image TEXT, location_id INTEGER, created_date TEXT, modified_date TEXT, description TEXT);
CREATE TABLE temples (id INTEGER PRIMARY KEY, temple_name TEXT, description TEXT, thumb_image TEXT, location_id INTEGER, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE pushkar_nagars (id INTEGER PRIMARY KEY, name TEXT, description TEXT, thumb_image TEXT, location_id INTEGER, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE tourist_places (id INTEGER PRIMARY KEY, location_id INTEGER, thumb_image TEXT, title TEXT, description TEXT, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE events (id INTEGER PRIMARY KEY, date TEXT, pushker_id INTEGER, location_id INTEGER, description TEXT, active INTEGER, created_date TEXT, modified_date TEXT);
CREATE TABLE emergency_calls (id INTEGER PRIMARY KEY, location_id INTEGER, name TEXT, phone_number TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE hotels (id INTEGER PRIMARY KEY, hotel_name TEXT, description TEXT, contact_no TEXT, contact_no2 TEXT, email TEXT, website TEXT, thumb_image TEXT, location_id INTEGER, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT, address TEXT);
CREATE TABLE travels (id INTEGER PRIMARY KEY, travels_name TEXT, travels_description TEXT, travels_contact_no TEXT, travels_contact_no2 TEXT, travels_email TEXT, travels_website TEXT, thumb_image TEXT, location_id INTEGER, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT, travels_address TEXT, travel_type_id INTEGER);
CREATE TABLE travel_types (id INTEGER PRIMARY KEY, travel_type TEXT);
CREATE TABLE services (id INTEGER PRIMARY KEY, service_name TEXT);
CREATE TABLE amenities (id INTEGER PRIMARY KEY, thumb_image TEXT, map_icon TEXT, title TEXT, description TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE location_amenities (id INTEGER PRIMARY KEY, location_id INTEGER, amenity_id INTEGER, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT, title TEXT, description TEXT);
CREATE TABLE pujari_ghat_maps (id INTEGER PRIMARY KEY, ghat_id INTEGER, user_id INTEGER, available INTEGER, created_date TEXT, modified_date TEXT);
CREATE TABLE users (id INTEGER PRIMARY KEY, first_name TEXT, mobilenumber TEXT, latitude TEXT, longitude TEXT, created_date TEXT, modified_date TEXT);
CREATE TABLE places (ID INTEGER PRIMARY KEY, map_icon TEXT, thumb_image TEXT, description TEXT, title TEXT, created_date TEXT, modified_date TEXT);

INSERT INTO locations VALUES
 (1, 1, 'Vijayawada', 'Andhra Pradesh', 'Krishna district', '2016-07-01 10:00:00', '2016-07-01 10:00:00', '16.5062', '80.6480'),
 (2, 1, 'Amaravati', 'Andhra Pradesh', 'Guntur district', '2016-07-01 10:00:00', '2016-07-01 10:00:00', '16.5730', '80.3575'),
 (3, 1, 'Srisailam', 'Andhra Pradesh', 'Kurnool district', '2016-07-01 10:00:00', '2016-07-01 10:00:00', '16.0726', '78.8685'),
 (4, 1, 'Nagarjuna Sagar', 'Telangana', 'Nalgonda district', '2016-07-01 10:00:00', '2016-07-01 10:00:00', '16.5755', '79.3119');
INSERT INTO location_sync_dates VALUES (1, 1, NULL), (2, 2, NULL), (3, 3, NULL), (4, 4, NULL);
INSERT INTO travel_types VALUES (1, 'Private Bus'), (2, 'RTC Bus'), (3, 'Cab'), (4, 'Boat'), (5, 'Train'), (6, 'Flight');
INSERT INTO services VALUES (1, 'Ghats cleanliness'), (2, 'Drinking water'), (3, 'Transport'), (4, 'Police help'), (5, 'Medical care');
INSERT INTO amenities VALUES
 (1, 'water.png', 'water_icon.png', 'Drinking water', 'Free drinking water points', '2016-07-01 10:00:00', '2016-07-01 10:00:00'),
 (2, 'toilet.png', 'toilet_icon.png', 'Toilets', 'Public toilets', '2016-07-01 10:00:00', '2016-07-01 10:00:00'),
 (3, 'medical.png', 'medical_icon.png', 'Medical camp', 'First aid and medical camps', '2016-07-01 10:00:00', '2016-07-01 10:00:00'),
 (4, 'parking.png', 'parking_icon.png', 'Parking', 'Vehicle parking areas', '2016-07-01 10:00:00', '2016-07-01 10:00:00');
INSERT INTO places VALUES
 (1, 'ghat_icon.png', 'ghat.png', 'Bathing ghats on the river', 'Ghats', '2016-07-01 10:00:00', '2016-07-01 10:00:00'),
 (2, 'temple_icon.png', 'temple.png', 'Temples near the river', 'Temples', '2016-07-01 10:00:00', '2016-07-01 10:00:00');
